// Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that answers
// the calls of cn.calnolor.eye.net.ApiService from data.json beside it, keeps the UV counts per id
// (printing each count as it changes) and a wallet per phone (a new phone starts at zero), and serves
// the files of static/. Paths in data.json that start with "/" go out as addresses on this server.
// Start: node stubs/server/server.js [port]   (the port of the app's base_url setting, 8089, by default)
const http = require('http');
const fs = require('fs');
const path = require('path');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const port = Number(process.argv[2] || 8089);
const counts = { uv: {}, product_uv: {} };

function count(name, id) {
  counts[name][id] = (counts[name][id] || 0) + 1;
  console.log(`${name} ${id}: ${counts[name][id]}`);
  return counts[name][id];
}

const calls = {
  '/setting': () => data.setting,
  '/main_four': () => data.activities,
  '/products': () => data.products,
  '/products2': (query) => data.me_products[query.get('type')] || [],
  '/wallet': (query, phone) => (data.wallets[phone] ??= { tgold: 0, total: 0, cashBalance: 0 }),
  '/uv': (query) => count('uv', query.get('id')),
  '/product_uv': (query) => count('product_uv', query.get('id')),
};

http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => (body += chunk));
  req.on('end', () => {
    const base = `http://${req.headers.host}`;
    const url = new URL(req.url, base);
    const call = calls[url.pathname];
    if (url.pathname.startsWith('/static/')) {
      fs.readFile(path.join(__dirname, 'static', path.basename(url.pathname)), (err, file) => {
        res.writeHead(err ? 404 : 200);
        res.end(file);
      });
    } else if (call) {
      const query = new URLSearchParams(body);
      url.searchParams.forEach((value, key) => query.set(key, value));
      const answer = { msg: 'ok', data: call(query, req.headers.phone || '') };
      res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
      res.end(JSON.stringify(answer, (key, value) =>
        typeof value === 'string' && value.startsWith('/') ? base + value : value));
    } else {
      res.writeHead(404);
      res.end();
    }
  });
}).listen(port, '127.0.0.1', () => console.log(`stub server on http://127.0.0.1:${port}/`));
